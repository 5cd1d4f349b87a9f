/*
 * Application stylesheet that inherits TiStylesheet's behavior unchanged and adds nothing.
 */
package jp.beldezo.titanativedocs;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {}
