package com.valdaria.app.ui.mobile.downloads
