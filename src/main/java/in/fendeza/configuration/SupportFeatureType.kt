/*
 * Named device feature flags; the constants carry no data or behavior.
 */
package `in`.fendeza.configuration

enum class SupportFeatureType {
    DataMemV2, Encryption, DataMemV2WithEncryption, ShowFreqOption, IsTempIsHumidity, ByteStuff, HumidityNegOffset, ShowTroubleShoot
}
