package com

@Serializable2
data class ChangeAddressRequest(
    @JvmField val billingAddress: AddressModels.Address
) {
    // Used by the serializer; bit 0 of seenMask is set once billingAddress has been read.
    constructor(seenMask: Int, billingAddress: AddressModels.Address?) : this(
        if (1 != (seenMask and 1)) {
            CoreUtils.throwMissingFields(seenMask, 1, ChangeAddressRequestSerializer.descriptor)
            throw NullPointerException()
        } else {
            billingAddress as AddressModels.Address
        }
    )

    companion object {
        fun serializer(): ValueSerializer<ChangeAddressRequest> {
            return ChangeAddressRequestSerializer
        }
    }

    @SerializableAnnotation
    object ChangeAddressRequestSerializer : PluginSerializer<ChangeAddressRequest> {
        override val descriptor: TypeDescriptor

        init {
            val pluginDescriptor = PluginDescriptor("com.pellaza.address.api.model.request.ChangeAddressRequest", this, 1)
            pluginDescriptor.addElement("billingAddress", false)
            descriptor = pluginDescriptor
        }

        override fun childSerializers(): Array<ValueSerializer<*>> {
            return arrayOf(AddressModels.Address.AddressSerializer)
        }

        override fun deserialize(decoder: ValueDecoder): ChangeAddressRequest {
            val descriptor = this.descriptor
            val structure = decoder.beginStructure(descriptor)
            var reading = true
            var seenMask = 0
            var address: AddressModels.Address? = null
            while (reading) {
                val index = structure.decodeElementIndex(descriptor)
                // An index of -1 marks the end of the structure. Any index other than 0 is
                // unknown, because the type has one element.
                if (index == -1) {
                    reading = false
                } else if (index != 0) {
                    throw UnknownFieldError(index)
                } else {
                    // The previous value is passed in so a repeated key can merge into it.
                    address = structure.decodeSerializableElement(descriptor, 0, AddressModels.Address.AddressSerializer, address)
                    seenMask = 1
                }
            }
            structure.endStructure(descriptor)
            return ChangeAddressRequest(seenMask, address)
        }

        override fun serialize(encoder: ValueEncoder, value: ChangeAddressRequest) {
            val descriptor = this.descriptor
            val structure = encoder.beginStructure(descriptor)
            structure.encodeSerializableElement(descriptor, 0, AddressModels.Address.AddressSerializer, value.billingAddress)
            structure.endStructure(descriptor)
        }
    }
}
