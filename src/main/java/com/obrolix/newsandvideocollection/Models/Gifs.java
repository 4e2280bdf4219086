/*
 * An image answer of its own type, with the same Image rows as Images.
 */
package com.obrolix.newsandvideocollection.Models;

public class Gifs extends Images {
}
