package org.appcelerator.kroll;

import java.util.Map;

/** Stand-in for Titanium's framework, which no registry serves: conversion between script and Java values,
 * which hands values through, a Map becoming a KrollDict where a KrollDict is asked for. */
public class KrollConverter {
	private static final KrollConverter instance = new KrollConverter();

	public static KrollConverter getInstance() {
		return instance;
	}

	public Object convertNative(KrollInvocation invocation, Object value) {
		return value;
	}

	@SuppressWarnings("unchecked")
	public Object convertJavascript(KrollInvocation invocation, Object value, Class<?> target) {
		if (target == KrollDict.class && value instanceof Map && !(value instanceof KrollDict)) {
			return new KrollDict((Map<String, Object>) value);
		}
		return value;
	}
}
