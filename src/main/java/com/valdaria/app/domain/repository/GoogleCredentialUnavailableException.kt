/*
 * Exception with a fixed Turkish message that points users to email sign-in instead.
 */
package com.valdaria.app.domain.repository

class GoogleCredentialUnavailableException : Exception("Bu cihazda kullanılabilir Google hesabı bulunamadı veya kimlik sağlayıcı (microG dahil) hesap döndüremedi. E-posta ile giriş yapabilirsiniz.")
