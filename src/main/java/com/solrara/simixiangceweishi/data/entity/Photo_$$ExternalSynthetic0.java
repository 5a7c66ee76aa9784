/*
 * Declares an empty public class that has no fields, constructors or methods.
 */
package com.solrara.simixiangceweishi.data.entity;

public class Photo_$$ExternalSynthetic0 {
}
