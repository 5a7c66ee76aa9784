/*
 * Stand-in for Android-skin-support's SkinAppCompatViewInflater (basic widgets).
 */
package skin.support.app

class SkinAppCompatViewInflater : SkinLayoutInflater
