/*
 * Component with no members, marked with ComponentMarker, that serves as a
 * LoaderRegistry.Component.
 */
package com;

@ComponentMarker
public final class DefaultLoaderComponent implements LoaderRegistry.Component {

}
