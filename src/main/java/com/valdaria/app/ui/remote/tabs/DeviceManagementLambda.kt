package com.valdaria.app.ui.remote.tabs
