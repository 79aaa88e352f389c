package com.lorrivel.specialisttips.base;

/**
 * The signed-in user; this version keeps nothing about them.
 */
public class User {
}
