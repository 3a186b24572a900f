/*
 * Adds nothing of its own; all of its state is inherited from Base.
 */
package com.alvodex.readera.bean;

import com.alvodex.readera.bean.base.Base;

public class FeedBackInfo extends Base {
}
