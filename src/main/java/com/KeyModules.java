/*
 * Declares thirty-one package-private final holder classes, each with a single static int field
 * named initMarker and nothing else. Nothing here assigns the field, so it stays at Java's default
 * of 0; its value carries no meaning.
 */
package com;

/*
 * The view-model key holders AppModule.buildMarkets reads before it adds their keys: reading
 * initMarker loads the holder class, nothing more.
 */
final class KeyModulesOne { static int initMarker; }
/**
 * From here on, each holder repeats KeyModulesOne's shape exactly. A static field is read without
 * an instance, so none of these classes declares a constructor beyond Java's implicit one.
 */
final class KeyModulesTwo { static int initMarker; }
final class KeyModulesThree { static int initMarker; }
final class KeyModulesFour { static int initMarker; }
final class KeyModulesFive { static int initMarker; }
final class KeyModulesSix { static int initMarker; }
final class KeyModulesSeven { static int initMarker; }
final class KeyModulesEight { static int initMarker; }
final class KeyModulesNine { static int initMarker; }
final class KeyModulesTen { static int initMarker; }
final class KeyModulesEleven { static int initMarker; }
final class KeyModulesTwelve { static int initMarker; }
final class KeyModulesThirteen { static int initMarker; }
final class KeyModulesFourteen { static int initMarker; }
final class KeyModulesFifteen { static int initMarker; }
final class KeyModulesSixteen { static int initMarker; }
final class KeyModulesSeventeen { static int initMarker; }
final class KeyModulesEighteen { static int initMarker; }
final class KeyModulesNineteen { static int initMarker; }
final class KeyModulesTwenty { static int initMarker; }
final class KeyModulesTwentyOne { static int initMarker; }
final class KeyModulesTwentyTwo { static int initMarker; }
final class KeyModulesTwentyThree { static int initMarker; }
final class KeyModulesTwentyFour { static int initMarker; }
final class KeyModulesTwentyFive { static int initMarker; }
final class KeyModulesTwentySix { static int initMarker; }
final class KeyModulesTwentySeven { static int initMarker; }
final class KeyModulesTwentyEight { static int initMarker; }
final class KeyModulesTwentyNine { static int initMarker; }
final class KeyModulesThirty { static int initMarker; }
/**
 * The thirty-first and last holder. A holder added after it should keep the same single static int
 * field so it can be read the same way.
 */
final class KeyModulesThirtyOne { static int initMarker; }
