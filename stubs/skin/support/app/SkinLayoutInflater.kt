/*
 * Stand-in for Android-skin-support's SkinLayoutInflater. In this stand-in the skinnable views
 * are the Skin* widgets themselves, so an inflater only names a family of them.
 */
package skin.support.app

interface SkinLayoutInflater
