/*
 * Holds one parsed search-function configuration: its name, default arguments added only when
 * absent, and set arguments that translate SDK argument values through value mappings.
 */
package com.tencent.map.navi.agent.config;

import java.util.List;

public class SearchFunction {
    public String name;
    public List<DefaultArg> defaultArgs;
    public List<SetArg> setArgs;

    public static class DefaultArg {
        public String argName;
        public String argValue;
    }

    public static class SetArg {
        public String argName;
        public String sdkArgName;

        public List<ValueMapping> valueMap;

        public static class ValueMapping {
            public String sdkValue;
            public String argValue;
        }
    }
}
