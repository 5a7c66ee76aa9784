/*
 * Declares an empty public class that no shown code refers to.
 */
package com.solrara.simixiangceweishi;

public class DataBindingTriggerClass {
}
