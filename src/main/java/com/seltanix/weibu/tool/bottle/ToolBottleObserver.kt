package com.seltanix.weibu.tool.bottle
