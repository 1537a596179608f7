package app.core;

import init.AppComponent;

/**
 * Declares no members. All behaviour comes from AppComponent.
 */
public class BaseAppComponent extends AppComponent {
}
