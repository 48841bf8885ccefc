/*
 * Empty class with no fields or methods.
 */
package com.wb.cardsocial;

public class DataBindingInfo {
}
