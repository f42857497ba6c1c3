package com.tallaro.ui.entity;

/** Reply of Trade/getSmbPhone (String pay_type overload; not called). */
public class WxEntity {
}
