/*
 * Zero-argument lambda whose result depends on kind: 0 finds the annotation plugins container view
 * inside a PreviewView2, 1 advances a Cursor and returns it or null when no row remains, and any
 * other value gets the UsabillaDependency from a UsabillaInternal.
 */
package com;

import android.database.Cursor;
import android.view.ViewGroup;

import com.usabilla.sdk.ubform.UsabillaInternal;

import kotlin.jvm.functions.Function0;

public final class LazyViewSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
  public final int kind;
  public final Object source;

  public LazyViewSupplier(int kind, Object source) {
    super(0);
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return (ViewGroup) ((PreviewView2) source).findViewById(com.pellaza.pa.markets.R.id.ub_annotation_plugins_container);

      case 1: {
        Cursor cursor = (Cursor) source;
        return !cursor.moveToNext() ? null : cursor;
      }

      default:
        return ContextCast.get(((UsabillaInternal) source).a_4, UsabillaDependency.class);
    }
  }
}
