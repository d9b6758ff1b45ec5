package media.platform

/** The rewarded form of [TaggedValue]: only its runtime type is tested, by isRewarded. */
class SpecialTaggedValue(kind: Int) : TaggedValue(kind)
