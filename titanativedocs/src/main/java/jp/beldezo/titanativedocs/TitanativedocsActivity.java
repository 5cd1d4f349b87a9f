/*
 * Launch activity for the app, using TiRootActivity's behavior without changes.
 */
package jp.beldezo.titanativedocs;

import org.appcelerator.titanium.TiRootActivity;

public final class TitanativedocsActivity extends TiRootActivity {}
