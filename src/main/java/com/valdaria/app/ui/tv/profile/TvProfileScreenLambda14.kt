package com.valdaria.app.ui.tv.profile
