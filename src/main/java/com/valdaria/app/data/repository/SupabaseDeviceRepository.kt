package com.valdaria.app.data.repository

import com.valdaria.app.domain.repository.DeviceSession

// Extension to map DTO to Domain

fun DeviceDto.toDomain(): DeviceSession = DeviceSession(
    id, user_id, device_fingerprint, device_name, device_type, 
    first_seen_at, last_seen_at, last_ip, last_location, is_blocked
)
