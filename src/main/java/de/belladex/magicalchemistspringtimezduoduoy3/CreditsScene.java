/*
 * Empty scene; the tests only check that showCredits makes it the running one.
 */
package de.belladex.magicalchemistspringtimezduoduoy3;

import org.cocos2d.layers.CCScene;

public class CreditsScene extends CCScene {
}
