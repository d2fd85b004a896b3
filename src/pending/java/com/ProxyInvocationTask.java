/*
 * Runs one of two tasks picked by kind. Kind 0 creates a dynamic proxy for the wrapper's listener
 * interface, built with the product type and callback, and reflectively calls the wrapper's query
 * method on its client with the query params and that proxy. Any other kind passes target,
 * argument and callback to a static helper.
 */
package com;

import com.appsflyer.internal.AFi1eSDK;
import com.appsflyer.internal.AFj1uSDK;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyInvocationTask implements Runnable {
	public final int kind;
	public final Object target;
	public final Object argument;
	public final Runnable callback;

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				ReflectiveClientWrapper wrapper = (ReflectiveClientWrapper) target;
				Class<?> clazz = wrapper.listenerClass;
				ReflectionUtils.ProductType productType = (ReflectionUtils.ProductType) argument;
				Runnable runnable = callback;
				// Returns without doing anything while the wrapper class is in the reporter's
				// shielded set.
				if (ErrorReporter.shieldedObjects.contains(ReflectiveClientWrapper.class)) {
					return;
				}
				try {
					Object[] args = new Object[2];
					// The proxy implements only the listener class and uses that class's own
					// loader; its handler is built with the product type and the callback.
					Object proxy = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, wrapper.new ProxyHandler(new Object[]{productType, runnable}));
					Class clientClass = wrapper.clientClass;
					Method method = wrapper.queryMethod;
					Object client = wrapper.getClient();
					args[0] = wrapper.getQueryParams(productType);
					args[1] = proxy;
					// The argument order matters: query params first, then the proxy as the
					// listener.
					ReflectionUtils.invokeMethodOrNull(
							clientClass,
							client,
							method,
							args
					);
				} catch (Throwable e) {
					// Any Throwable, errors included, is reported against the wrapper class and
					// does not escape run.
					ErrorReporter.handleThrowable(e, ReflectiveClientWrapper.class);
				}
				return;
			default:
				AFj1uSDK.e((AFj1uSDK) target, (AFi1eSDK) argument, callback);
		}
	}

	/**
	 * kind is the last parameter, but it decides which branch run takes.
	 */
	public ProxyInvocationTask(Object target, Object argument, Runnable callback, int kind) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
		this.callback = callback;
	}
}
