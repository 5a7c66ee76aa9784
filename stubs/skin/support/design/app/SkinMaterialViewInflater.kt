/*
 * Stand-in for Android-skin-support's SkinMaterialViewInflater (material design widgets).
 */
package skin.support.design.app

import skin.support.app.SkinLayoutInflater

class SkinMaterialViewInflater : SkinLayoutInflater
