/*
 * A flow that decodes content by passing everything from an upstream FlowTransform through a
 * DecodingEmitter. The emitter is built with the decoder, charset, type info and body given at
 * construction. The downstream collector only receives what that emitter forwards.
 */
package app.ktor;

import pipeline.FlowTransform;

import types.TypeInfo;

import suspension.CoroutineSingletons;

import app.di.Continuation2;

import decoding.ContentDecoder;

import flow.FlowCollector;

import flow.FlowSink;

import java.nio.charset.Charset;

import kotlin.Unit;

public final class TextDecodingFlow implements FlowCollector {
    public final Object $body;
    public final Charset $charset;
    public final ContentDecoder $decoder;
    public final TypeInfo $typeInfo;
    public final FlowTransform upstream;

    public TextDecodingFlow(FlowTransform upstream, ContentDecoder decoder, Charset charset, TypeInfo typeInfo, Object body) {
        this.upstream = upstream;
        this.$decoder = decoder;
        this.$charset = charset;
        this.$typeInfo = typeInfo;
        this.$body = body;
    }

    @Override
    public final Object collect(FlowSink collector, Continuation2 continuation) {
        // Each collect builds a new DecodingEmitter around the given collector, so separate
        // collections do not share emitter state.
        Object collect = this.upstream.collect(new DecodingEmitter(collector, this.$decoder, this.$charset, this.$typeInfo, this.$body), continuation);
        // The suspension marker has to be returned unchanged so the caller suspends too. Any other
        // upstream return value is replaced by Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
