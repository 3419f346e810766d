const baseConfig = require('@eclipse-scout/cli/scripts/webpack-defaults');

// The module ships no static resources (res folder).
module.exports = (env, args) => baseConfig(env, {...args, resDirArray: []});
