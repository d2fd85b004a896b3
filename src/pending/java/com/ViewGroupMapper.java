/*
 * Single-argument function whose behaviour depends on mode. Mode 0 resolves a ModuleService from a
 * DependencyScope and wraps it. Any other mode wraps a View in ViewGroupWrapper when it is a
 * ViewGroup. SERVICE_FACTORY and VIEW_GROUP_FACTORY are the two shared instances, with modes 0 and
 * 1.
 */
package com;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ViewGroupMapper extends BaseLambda implements Function1 {
    public static final ViewGroupMapper SERVICE_FACTORY = new ViewGroupMapper(1, 0);
    public static final ViewGroupMapper VIEW_GROUP_FACTORY = new ViewGroupMapper(1, 1);

    public final int mode;

    public ViewGroupMapper(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                DependencyScope scope = (DependencyScope) obj;
                return new ModuleServiceWrapper((ModuleService) DependencyScope.resolve(scope, ModuleService.class));
            default:
                View view = (View) obj;
                ViewGroupWrapper wrapper = null;
                // A View that is not a ViewGroup yields null rather than an error, so callers must
                // handle a null result.
                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (viewGroup != null) {
                    wrapper = new ViewGroupWrapper(viewGroup);
                }
                return wrapper;
        }
    }
}
