package com.garrobex.aidate.data.network.generator

/** The text2img answer that TextToImageResult wraps; no code reads a field of it, so it holds none. */
class TextToImageResponse
