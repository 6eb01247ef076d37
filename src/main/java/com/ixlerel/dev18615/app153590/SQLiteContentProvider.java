/*
 * Abstract ContentProvider base holding one per-thread Boolean flag, null until set.
 */
package com.ixlerel.dev18615.app153590;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider
{
  private final ThreadLocal<Boolean> transactionActive = new ThreadLocal<Boolean>();
}
