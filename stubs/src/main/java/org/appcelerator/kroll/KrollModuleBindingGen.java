package org.appcelerator.kroll;

/** Stand-in for Titanium's framework, which no registry serves: the names a module binds for scripts. */
public class KrollModuleBindingGen extends KrollProxyBindingGen {
}
