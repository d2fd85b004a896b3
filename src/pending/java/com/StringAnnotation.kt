/*
 * Plain string payload usable as an annotation on AnnotatedText.
 */
package com

data class StringAnnotation(val value: String) : AnnotatedText.Annotation
