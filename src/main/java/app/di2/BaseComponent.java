/*
 * Abstract type combining root-injector dependencies with the base entry point.
 */
package app.di2;

import base.BaseEntryPoint;

import root.RootInjector;

public abstract class BaseComponent implements RootInjector.Dependencies, BaseEntryPoint {
}
