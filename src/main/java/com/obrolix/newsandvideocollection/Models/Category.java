/*
 * A category answer whose rows are CategoryModel items.
 */
package com.obrolix.newsandvideocollection.Models;

public class Category extends AllInOne<CategoryModel> {
}
