package com

/**
 * How a bottom sheet destination asks to be shown (BottomSheetDestination.getOptions). The first commit's sheets all
 * answer null (the host's default sheet), so it carries no options yet.
 */
class BottomSheetOptions
