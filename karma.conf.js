const baseConfig = require('@eclipse-scout/cli/scripts/karma-defaults');

// Debian's Chromium, headless; as root it needs --no-sandbox.
process.env.CHROME_BIN = process.env.CHROME_BIN || '/usr/bin/chromium';

module.exports = config => {
  config.set({webpackArgs: {watch: false, progress: false}});
  baseConfig(config, './src/test/js/test-index.js');
  config.set({
    browsers: ['ChromeHeadlessNoSandbox'],
    customLaunchers: {ChromeHeadlessNoSandbox: {base: 'ChromeHeadless', flags: ['--no-sandbox']}},
    reporters: ['progress']
  });
};
