/*
 * Declares an empty interface with no constants or endpoint methods.
 */
package com.ixletor.app.home.api.service;

public interface ClassService {

}
