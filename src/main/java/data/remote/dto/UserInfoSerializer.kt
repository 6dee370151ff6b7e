/*
 * Converts UserInfo objects to and from a structured format with 22 elements. Seven of them are
 * required, and wechat_bound and indexes 8 to 21 may be absent. deserialize gathers values into
 * locals and a 22-bit mask, checks the required bits, then passes every local to the UserInfo
 * constructor. serialize always writes the required elements; it writes the optional ones only
 * when they differ from their starting value (false or null) or when the encoder asks for default
 * values. The descriptor's indexes are shared by childSerializers, both reading paths and
 * serialize, so an added or moved element must be updated in all of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.remote.dto

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object UserInfoSerializer : kotlinx.serialization.internal.GeneratedSerializer<UserInfo> {
  /**
   * The second addElement argument marks an element optional. It is true for wechat_bound and for
   * indexes 8 to 21, and false for the seven required elements.
   */
  public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.obbedex.jump.data.remote.dto.UserInfo",
      UserInfoSerializer, 22).apply {
    addElement("id", false)
    addElement("mobile", false)
    addElement("login_type", false)
    addElement("wechat_bound", true)
    addElement("nickname", false)
    addElement("avatar", false)
    addElement("gender", false)
    addElement("status", false)
    addElement("name", true)
    addElement("id_card", true)
    addElement("country", true)
    addElement("province", true)
    addElement("city", true)
    addElement("district", true)
    addElement("height", true)
    addElement("weight", true)
    addElement("login_time", true)
    addElement("login_ip", true)
    addElement("device", true)
    addElement("created_at", true)
    addElement("updated_at", true)
    addElement("deleted_at", true)
  }

  /**
   * Returns one serializer per element in descriptor order. Indexes 8 to 21 wrap String or Double
   * in nullable, so an explicit null in input is accepted. The String and Double serializers are
   * fetched once and reused across the array.
   */
  public override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> {
    val stringSerializer = String.serializer()
    val doubleSerializer = Double.serializer()
    return arrayOf(Int.serializer(), stringSerializer, Int.serializer(), Boolean.serializer(), stringSerializer, stringSerializer, Int.serializer(), Int.serializer(), stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, doubleSerializer.nullable, doubleSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
  }

  public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): UserInfo {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var id: kotlin.Int
    var mobile: kotlin.String
    var loginType: kotlin.Int
    var wechatBound: kotlin.Boolean
    var nickname: kotlin.String
    var avatar: kotlin.String
    var gender: kotlin.Int
    var status: kotlin.Int
    var name: kotlin.String?
    var idCard: kotlin.String?
    var country: kotlin.String?
    var province: kotlin.String?
    var city: kotlin.String?
    var district: kotlin.String?
    var height: kotlin.Double?
    var weight: kotlin.Double?
    var loginTime: kotlin.String?
    var loginIp: kotlin.String?
    var device: kotlin.String?
    var createdAt: kotlin.String?
    var updatedAt: kotlin.String?
    var deletedAt: kotlin.String?
    var bitMask0: kotlin.Int
    // In sequential mode every element, optional ones included, is read in index order. The mask
    // is therefore 4194303, which is 2 to the 22nd minus 1, covering all 22 bits.
    if (composite.decodeSequentially()) {
      id = composite.decodeIntElement(descriptor, 0)
      mobile = composite.decodeStringElement(descriptor, 1)
      loginType = composite.decodeIntElement(descriptor, 2)
      wechatBound = composite.decodeBooleanElement(descriptor, 3)
      nickname = composite.decodeStringElement(descriptor, 4)
      avatar = composite.decodeStringElement(descriptor, 5)
      gender = composite.decodeIntElement(descriptor, 6)
      status = composite.decodeIntElement(descriptor, 7)
      // The last argument is the previous value given to the element serializer; nothing has been
      // read yet, so it is null.
      name = composite.decodeNullableSerializableElement(descriptor, 8,
          String.serializer(), null)
      idCard = composite.decodeNullableSerializableElement(descriptor, 9,
          String.serializer(), null)
      country = composite.decodeNullableSerializableElement(descriptor, 10,
          String.serializer(), null)
      province = composite.decodeNullableSerializableElement(descriptor, 11,
          String.serializer(), null)
      city = composite.decodeNullableSerializableElement(descriptor, 12,
          String.serializer(), null)
      district = composite.decodeNullableSerializableElement(descriptor, 13,
          String.serializer(), null)
      height = composite.decodeNullableSerializableElement(descriptor, 14,
          Double.serializer(), null)
      weight = composite.decodeNullableSerializableElement(descriptor, 15,
          Double.serializer(), null)
      loginTime = composite.decodeNullableSerializableElement(descriptor, 16,
          String.serializer(), null)
      loginIp = composite.decodeNullableSerializableElement(descriptor, 17,
          String.serializer(), null)
      device = composite.decodeNullableSerializableElement(descriptor, 18,
          String.serializer(), null)
      createdAt = composite.decodeNullableSerializableElement(descriptor, 19,
          String.serializer(), null)
      updatedAt = composite.decodeNullableSerializableElement(descriptor, 20,
          String.serializer(), null)
      deletedAt = composite.decodeNullableSerializableElement(descriptor, 21,
          String.serializer(), null)
      bitMask0 = 4194303
    } else {
      // These starting values remain for any optional element missing from input: wechat_bound
      // stays false and indexes 8 to 21 stay null. Values for required elements only reach the
      // constructor once their bits are set.
      id = 0
      mobile = ""
      loginType = 0
      wechatBound = false
      nickname = ""
      avatar = ""
      gender = 0
      status = 0
      name = null
      idCard = null
      country = null
      province = null
      city = null
      district = null
      height = null
      weight = null
      loginTime = null
      loginIp = null
      device = null
      createdAt = null
      updatedAt = null
      deletedAt = null
      bitMask0 = 0
      var showingElement = true
      while (showingElement) {
        // Each case stores its element and sets bit 2 to the power of its index; for example,
        // index 7 (status) sets 128. A key seen twice overwrites the first value. -1 ends the
        // loop, and any other index not listed throws.
        when (val index = composite.decodeElementIndex(descriptor)) {
          0 -> {
            id = composite.decodeIntElement(descriptor, 0)
            bitMask0 = bitMask0.or(1)
          }
          1 -> {
            mobile = composite.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0.or(2)
          }
          2 -> {
            loginType = composite.decodeIntElement(descriptor, 2)
            bitMask0 = bitMask0.or(4)
          }
          3 -> {
            wechatBound = composite.decodeBooleanElement(descriptor, 3)
            bitMask0 = bitMask0.or(8)
          }
          4 -> {
            nickname = composite.decodeStringElement(descriptor, 4)
            bitMask0 = bitMask0.or(16)
          }
          5 -> {
            avatar = composite.decodeStringElement(descriptor, 5)
            bitMask0 = bitMask0.or(32)
          }
          6 -> {
            gender = composite.decodeIntElement(descriptor, 6)
            bitMask0 = bitMask0.or(64)
          }
          7 -> {
            status = composite.decodeIntElement(descriptor, 7)
            bitMask0 = bitMask0.or(128)
          }
          8 -> {
            // The current value is passed as the previous one, so a repeated name key hands the
            // element serializer the value read first.
            name = composite.decodeNullableSerializableElement(descriptor, 8,
                String.serializer(), name)
            bitMask0 = bitMask0.or(256)
          }
          9 -> {
            idCard = composite.decodeNullableSerializableElement(descriptor, 9,
                String.serializer(), idCard)
            bitMask0 = bitMask0.or(512)
          }
          10 -> {
            country = composite.decodeNullableSerializableElement(descriptor, 10,
                String.serializer(), country)
            bitMask0 = bitMask0.or(1024)
          }
          11 -> {
            province = composite.decodeNullableSerializableElement(descriptor, 11,
                String.serializer(), province)
            bitMask0 = bitMask0.or(2048)
          }
          12 -> {
            city = composite.decodeNullableSerializableElement(descriptor, 12,
                String.serializer(), city)
            bitMask0 = bitMask0.or(4096)
          }
          13 -> {
            district = composite.decodeNullableSerializableElement(descriptor, 13,
                String.serializer(), district)
            bitMask0 = bitMask0.or(8192)
          }
          14 -> {
            // height and weight are nullable Doubles at indexes 14 and 15, with bits 16384 and
            // 32768.
            height = composite.decodeNullableSerializableElement(descriptor, 14,
                Double.serializer(), height)
            bitMask0 = bitMask0.or(16384)
          }
          15 -> {
            weight = composite.decodeNullableSerializableElement(descriptor, 15,
                Double.serializer(), weight)
            bitMask0 = bitMask0.or(32768)
          }
          16 -> {
            loginTime = composite.decodeNullableSerializableElement(descriptor, 16,
                String.serializer(), loginTime)
            bitMask0 = bitMask0.or(65536)
          }
          17 -> {
            loginIp = composite.decodeNullableSerializableElement(descriptor, 17,
                String.serializer(), loginIp)
            bitMask0 = bitMask0.or(131072)
          }
          18 -> {
            device = composite.decodeNullableSerializableElement(descriptor, 18,
                String.serializer(), device)
            bitMask0 = bitMask0.or(262144)
          }
          19 -> {
            createdAt = composite.decodeNullableSerializableElement(descriptor, 19,
                String.serializer(), createdAt)
            bitMask0 = bitMask0.or(524288)
          }
          20 -> {
            updatedAt = composite.decodeNullableSerializableElement(descriptor, 20,
                String.serializer(), updatedAt)
            bitMask0 = bitMask0.or(1048576)
          }
          21 -> {
            // deleted_at is the last element. Its bit, 2097152, is 2 to the 21st, the top bit of
            // the 22-bit mask.
            deletedAt = composite.decodeNullableSerializableElement(descriptor, 21,
                String.serializer(), deletedAt)
            bitMask0 = bitMask0.or(2097152)
          }
          -1 -> {
            showingElement = false
          }
          else -> throw kotlinx.serialization.UnknownFieldException(index)
        }
      }
    }
    // The structure is closed before the required-element check, so the whole object has already
    // been read from input when the check runs.
    composite.endStructure(descriptor)
    // bitMask0 is checked first so values read from input can be told apart from
    // placeholders. 247 sets bits 0, 1, 2, 4, 5, 6 and 7, the required elements.
    if (247 != (247 and bitMask0)) {
      // Example: input with only the seven required keys gives 1+2+4+16+32+64+128 = 247 and
      // passes. Dropping nickname removes 16 to give 231, and 247 and 231 is 231, so this call
      // reports the missing element.
      kotlinx.serialization.internal.throwMissingFieldException(bitMask0, 247, descriptor)
    }
    // Arguments follow descriptor order. Optional elements that never appeared arrive as the false
    // or null set in the starting values.
    return UserInfo(id, mobile, loginType, wechatBound, nickname, avatar, gender, status,
        name, idCard, country, province, city, district, height, weight, loginTime, loginIp, device,
        createdAt, updatedAt, deletedAt)
  }

  /**
   * Copies wechatBound and the fourteen nullable properties into locals first, then writes
   * elements in index order from 0 to 21.
   */
  public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: UserInfo) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    val high = value.deletedAt
    val one = value.updatedAt
    val zero = value.createdAt
    val plus = value.device
    val minus = value.loginIp
    val point = value.loginTime
    val point2 = value.weight
    val point3 = value.height
    val string = value.district
    val throwable = value.city
    val message = value.province
    val month = value.country
    val seconds = value.idCard
    val second = value.name
    val chunked = value.wechatBound
    // id, mobile and login_type are required, so they are written with no condition.
    composite.encodeIntElement(descriptor, 0, value.id)
    composite.encodeStringElement(descriptor, 1, value.mobile)
    composite.encodeIntElement(descriptor, 2, value.loginType)
    // wechatBound is written when true; when false, it is written only if the encoder asks for
    // defaults. An omitted false reads back as false, because deserialize starts this element at
    // false.
    if (composite.shouldEncodeElementDefault(descriptor, 3) || chunked) {
      composite.encodeBooleanElement(descriptor, 3, chunked)
    }
    // Indexes 4 to 7 are required and always written.
    composite.encodeStringElement(descriptor, 4, value.nickname)
    composite.encodeStringElement(descriptor, 5, value.avatar)
    composite.encodeIntElement(descriptor, 6, value.gender)
    composite.encodeIntElement(descriptor, 7, value.status)
    // Each nullable element is written when non-null; when null, it is written only if the encoder
    // asks for defaults. An omitted null reads back as null, because deserialize starts each of
    // these at null.
    if (composite.shouldEncodeElementDefault(descriptor, 8) || second != null) {
      composite.encodeNullableSerializableElement(descriptor, 8,
          String.serializer(), second)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 9) || seconds != null) {
      composite.encodeNullableSerializableElement(descriptor, 9,
          String.serializer(), seconds)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 10) || month != null) {
      composite.encodeNullableSerializableElement(descriptor, 10,
          String.serializer(), month)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 11) || message != null) {
      composite.encodeNullableSerializableElement(descriptor, 11,
          String.serializer(), message)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 12) || throwable != null) {
      composite.encodeNullableSerializableElement(descriptor, 12,
          String.serializer(), throwable)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 13) || string != null) {
      composite.encodeNullableSerializableElement(descriptor, 13,
          String.serializer(), string)
    }
    // point3 holds height and point2 holds weight; both go through the Double serializer at
    // indexes 14 and 15.
    if (composite.shouldEncodeElementDefault(descriptor, 14) || point3 != null) {
      composite.encodeNullableSerializableElement(descriptor, 14,
          Double.serializer(), point3)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 15) || point2 != null) {
      composite.encodeNullableSerializableElement(descriptor, 15,
          Double.serializer(), point2)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 16) || point != null) {
      composite.encodeNullableSerializableElement(descriptor, 16,
          String.serializer(), point)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 17) || minus != null) {
      composite.encodeNullableSerializableElement(descriptor, 17,
          String.serializer(), minus)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 18) || plus != null) {
      composite.encodeNullableSerializableElement(descriptor, 18,
          String.serializer(), plus)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 19) || zero != null) {
      composite.encodeNullableSerializableElement(descriptor, 19,
          String.serializer(), zero)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 20) || one != null) {
      composite.encodeNullableSerializableElement(descriptor, 20,
          String.serializer(), one)
    }
    // high holds deletedAt, the last element, at index 21.
    if (composite.shouldEncodeElementDefault(descriptor, 21) || high != null) {
      composite.encodeNullableSerializableElement(descriptor, 21,
          String.serializer(), high)
    }
    // The structure is closed only after every index from 0 to 21 has been written or skipped in
    // order.
    composite.endStructure(descriptor)
  }
}
