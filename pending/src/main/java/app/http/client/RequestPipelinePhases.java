/*
 * Picks one of two fixed five-phase orders for a PhaseList by kind and records whether the list is
 * enabled. The phase objects are static and created once, so every list of the same kind holds the
 * same PipelinePhase instances in the same order.
 */
package app.http.client;

import phases.PipelinePhase;

import pipeline.PhaseList;

public final class RequestPipelinePhases extends PhaseList {

    public final int kind;
    public final boolean enabled;

    public RequestPipelinePhases(int kind, boolean enabled) {
        // phasesFor is static because it runs inside the super call, before kind and enabled are
        // assigned, so it can only use its argument; any kind other than 1, including 0 or
        // negatives, gets the request order.
        super(phasesFor(kind));
        this.kind = kind;
        this.enabled = enabled;
    }

    // Phases used for any kind other than 1
    public static final PipelinePhase requestBefore = new PipelinePhase("Before", 1);
    public static final PipelinePhase requestState = new PipelinePhase("State", 1);
    public static final PipelinePhase requestTransform = new PipelinePhase("Transform", 1);
    public static final PipelinePhase requestRender = new PipelinePhase("Render", 1);
    public static final PipelinePhase requestSend = new PipelinePhase("Send", 1);

    // Phases used for kind 1
    public static final PipelinePhase responseBefore = new PipelinePhase("Before", 1);
    public static final PipelinePhase responseState = new PipelinePhase("State", 1);
    public static final PipelinePhase responseMonitoring = new PipelinePhase("Monitoring", 1);
    public static final PipelinePhase responseEngine = new PipelinePhase("Engine", 1);
    public static final PipelinePhase responseReceive = new PipelinePhase("Receive", 1);

    private static PipelinePhase[] phasesFor(int kind) {
        switch (kind) {
            case 1:
                return new PipelinePhase[]{
                        responseBefore, responseState, responseMonitoring, responseEngine, responseReceive
                };
            default:
                return new PipelinePhase[]{
                        requestBefore, requestState, requestTransform, requestRender, requestSend
                };
        }
    }

    @Override
    public final boolean isEnabled() {
        // Both branches return the same flag, so kind has no effect on the result.
        switch (kind) {
            case 0:
                return this.enabled;
            default:
                return this.enabled;
        }
    }
}
