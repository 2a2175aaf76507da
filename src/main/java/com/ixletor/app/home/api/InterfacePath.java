/*
 * Declares an empty public class that has no fields, constructors or methods.
 */
package com.ixletor.app.home.api;

public class InterfacePath {

}
