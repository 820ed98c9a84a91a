/*
 * Empty final class with no fields or methods.
 */
package com.seltanix.weibu.sociable.news.activity;

public final class NewsActivityMarker
{

}
