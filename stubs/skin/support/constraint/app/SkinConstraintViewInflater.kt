/*
 * Stand-in for Android-skin-support's SkinConstraintViewInflater (ConstraintLayout).
 */
package skin.support.constraint.app

import skin.support.app.SkinLayoutInflater

class SkinConstraintViewInflater : SkinLayoutInflater
