/*
 * A category answer of its own type, with the same rows as Category.
 */
package com.obrolix.newsandvideocollection.Models;

public class Categorydp extends Category {
}
