package com.ixletor.app.app.bean.config;

/**
 * 客服地址
 */
public class CustomerServiceUrl {
}
