/*
 * Holds four ComposableLambdaWrapper values, each built from false, a fixed integer and one
 * content object: the promo codes title, a padded progress indicator box, the gift boxes section,
 * and a 20 dp spacer.
 */
package com

object BonusCenterComposables {

    val mainContentLambda = ComposableLambdaWrapper(
        false,
        -1245060064,
        BonusCenterMainContent,
    )

    val sectionLambda = ComposableLambdaWrapper(
        false,
        -242594784,
        LazyItemContent,
    )

    val loadingLambda = ComposableLambdaWrapper(
        false,
        -162617851,
        BonusCenterSectionContent,
    )

    val spacerLambda = ComposableLambdaWrapper(
        false,
        -376983890,
        SpacerContent,
    )
}
