// Stands in for the banner library's page transition kinds (only the plain slide is used).
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
