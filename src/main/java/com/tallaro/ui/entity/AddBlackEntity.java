package com.tallaro.ui.entity;

/** Reply of Query/pullToBlackHouse (its content is not read). */
public class AddBlackEntity {
}
