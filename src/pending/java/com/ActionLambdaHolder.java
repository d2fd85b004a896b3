/*
 * Field-less class whose only role is to implement the ActionMarker interface.
 */
package com;

public final class ActionLambdaHolder implements ActionMarker {}
