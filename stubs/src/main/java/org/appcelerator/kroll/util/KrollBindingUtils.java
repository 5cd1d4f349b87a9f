package org.appcelerator.kroll.util;

import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollInvocation;

/** Stand-in for Titanium's framework, which no registry serves: helpers of the bindings. */
public class KrollBindingUtils {
	public static void assertRequiredArgs(Object[] args, int required, String methodName) {
		if (args.length < required) {
			throw new IllegalArgumentException(methodName + ": expected " + required + " arguments, got " + args.length);
		}
	}

	/** The arguments from index on, each converted. */
	public static Object[] getVarArgs(KrollInvocation invocation, Object[] args, int index, KrollConverter javascriptConverter, KrollConverter nativeConverter) {
		Object[] varArgs = new Object[Math.max(0, args.length - index)];
		for (int i = 0; i < varArgs.length; i++) {
			varArgs[i] = javascriptConverter.convertJavascript(invocation, args[index + i], Object.class);
		}
		return varArgs;
	}
}
