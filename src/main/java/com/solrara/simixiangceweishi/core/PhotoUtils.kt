/*
 * Declares PhotoUtils as a singleton object with no members.
 */
package com.solrara.simixiangceweishi.core

object PhotoUtils
