package rollout;

import encoding.EncoderRegistry;

public abstract class RolloutAssignmentBase {
    public static final int MARKER;

    // Registers the same encoder for the base type and its implementation.
    static {
        // Runs once, when this class or RolloutAssignment is first initialized.
        MARKER = 0;
        EncoderRegistry registry = new EncoderRegistry();
        Class<RolloutAssignmentBase> type = RolloutAssignmentBase.class;
        RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
        registry.register(type, encoder);
        registry.register(RolloutAssignment.class, encoder);
    }
}
